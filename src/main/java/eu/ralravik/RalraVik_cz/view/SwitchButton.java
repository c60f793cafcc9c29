package eu.ralravik.RalraVik_cz.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;
import android.widget.Switch;

/**
 * On/off switch of the settings screens. Its clicks can be locked: a locked switch ignores the
 * user's toggles, and a setChecked from code then changes only what it shows, without telling its
 * listener (so a locked switch shown off does not store "off").
 */
public class SwitchButton extends Switch {

    private boolean clickEnabled = true;
    private OnCheckedChangeListener listener;

    public SwitchButton(Context context) {
        // Goes through the two-argument constructor, so the forwarding listener is always
        // installed.
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Registered once on the superclass; it passes changes on to the stored listener only
        // while clicks are enabled.
        super.setOnCheckedChangeListener(new OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (clickEnabled && listener != null) {
                    listener.onCheckedChanged(buttonView, isChecked);
                }
            }
        });
    }

    @Override
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        // Stores the listener instead of replacing the forwarding one, so locking keeps working;
        // null clears it.
        this.listener = listener;
    }

    public void disableClick() {
        clickEnabled = false;
    }

    public void enableClick() {
        clickEnabled = true;
    }

    @Override
    public void toggle() {
        // A tap on a locked switch ends here without changing its state.
        if (clickEnabled) {
            super.toggle();
        }
    }
}
