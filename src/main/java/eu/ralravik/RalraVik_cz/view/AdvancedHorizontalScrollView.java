/*
 * A HorizontalScrollView that forwards each scroll change to one optional listener and manages a
 * single pre-draw listener on its view tree observer. Setting a new pre-draw listener unregisters
 * the previous one, and detaching from the window unregisters the current one.
 */
package eu.ralravik.RalraVik_cz.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.HorizontalScrollView;

public class AdvancedHorizontalScrollView extends HorizontalScrollView {

	public interface OnScrollListener {
		public void onScrollChanged(int x, int y, int oldX, int oldY);
	}

	private android.view.ViewTreeObserver.OnPreDrawListener onPreDrawListener;
	OnScrollListener onScrollListener;

	public AdvancedHorizontalScrollView(Context context) {
		super(context);
	}

	public AdvancedHorizontalScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public AdvancedHorizontalScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setOnPreDrawListener(android.view.ViewTreeObserver.OnPreDrawListener listener) {
		// Removing the old listener first means this method keeps at most one registered at a
		// time.
		if (this.onPreDrawListener != null) {
			getViewTreeObserver().removeOnPreDrawListener(this.onPreDrawListener);
		}
		this.onPreDrawListener = listener;
		getViewTreeObserver().addOnPreDrawListener(listener);
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();

		// The field is kept, so the listener is not re-added on a later attach; only another
		// setOnPreDrawListener call registers one.
		if (onPreDrawListener != null) {
			getViewTreeObserver().removeOnPreDrawListener(onPreDrawListener);
		}
	}

	public void setOnScrollListener(OnScrollListener onScrollListener) {
		this.onScrollListener = onScrollListener;
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if (onScrollListener != null) {
			onScrollListener.onScrollChanged(l, t, oldl, oldt);
		}

	}


}
