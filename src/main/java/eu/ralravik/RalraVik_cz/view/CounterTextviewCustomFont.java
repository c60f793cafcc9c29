package eu.ralravik.RalraVik_cz.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import eu.ralravik.RalraVik_cz.Common;
import eu.ralravik.RalraVik_cz.R;
import eu.ralravik.sharedlib.utils.NumberUtils;

/**
 * TextView with custom font used for counters.
 * Its width depends on whether the shown value is below or at least 100.
 */
public class CounterTextviewCustomFont extends TextViewCustomFont {
	/**
	 * Right margin in dp, reset on every setText call.
	 */
	private int marginRight;
	private boolean liveCounter;

	public CounterTextviewCustomFont(Context context, AttributeSet attrs) {
		super(context, attrs);
		loadCounterType(context, attrs);
	}

	public CounterTextviewCustomFont(Context context, AttributeSet attrs,
                                     int defStyle){
		super(context, attrs,defStyle);
		loadCounterType(context, attrs);
	}
	public CounterTextviewCustomFont(Context context){
		super(context);
	}

	/**
	 * Reads whether this is a live counter, which gets a right margin.
	 */

	protected void loadCounterType(Context context, AttributeSet attrs) {
		TypedArray a = context.getTheme().obtainStyledAttributes(
				attrs,
				R.styleable.CounterTextviewCustomFont,
				0,0
		);
		this.setCounterType(a);
	}
	protected void setCounterType(TypedArray a) {
		try {
			// Index 0 is the first attribute of the CounterTextviewCustomFont styleable. It
			// defaults to a non-live counter.
			this.liveCounter = a.getBoolean(0, false);
		}
		finally {
			a.recycle();
		}
	}

	/**
	 * Sets the text and fixes the layout width based on the counter value.
     */
	@Override
	public void setText(CharSequence text, TextView.BufferType type) {
		super.setText(text, type);
		// Null or empty text keeps the current layout params.
		if(text != null && text.length() != 0){
			int width;
			int height = LinearLayout.LayoutParams.WRAP_CONTENT;
			marginRight = 0;

			if(liveCounter)
				marginRight = 5;

			// check counter value and create new fixed layout
			int counter = (NumberUtils.parseIntSafe(text.toString()));
            // Three-digit values such as 100 get 30dp; 0 to 99 get 20dp. Live counters also get a
            // 5dp right margin.
            if (counter >= 100){
				width = 30;
				// These params are LinearLayout params, so the view is meant to sit in a
				// LinearLayout.
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(Common.dimensionToPx(width), height);
				params.gravity = Gravity.CENTER;
				params.rightMargin = Common.dimensionToPx(marginRight);
				setLayoutParams(params);
            } else {
				width = 20;
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(Common.dimensionToPx(width), height);
				params.gravity = Gravity.CENTER;
				params.rightMargin = Common.dimensionToPx(marginRight);
				setLayoutParams(params);
            }
		}
	}

}
