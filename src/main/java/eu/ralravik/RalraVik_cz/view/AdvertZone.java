/*
 * A FrameLayout that shows a MoPub banner for a zone type read from XML, driven by its own
 * visibility. Becoming visible creates an AdMopub with this layout as parent and calls show(). Any
 * other visibility destroys it, so each return to visible builds a fresh banner. The zone type
 * falls back to ZONE_DEFAULT when the attribute is absent or matches no known type.
 */
package eu.ralravik.RalraVik_cz.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import eu.ralravik.RalraVik_cz.R;

public class AdvertZone extends FrameLayout {

    public static final AdvertZoneType ZONE_DEFAULT = AdvertZoneType.mopub_matches;
    private AdvertZoneType zoneType;
    private AdMopub mopub;

    public AdvertZone(Context context) {
        super(context);
        init();
    }
    public AdvertZone(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadZone(context, attrs);
        init();
    }
    public AdvertZone(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        loadZone(context, attrs);
        init();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // INVISIBLE and GONE both count as not visible and tear the ad down.
        if (visibility == VISIBLE) display();
        else destroy();
    }

    public AdvertZoneType getZoneType() {
        return this.zoneType;
    }

    public void destroy() {
        if(mopub != null) {
            mopub.destroy();
            mopub = null;
        }
    }

    private void loadZone(Context context, AttributeSet attrs) {
        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.AdvertZone,
                0,0
        );
        this.setZone(a);
    }
    private void setZone(TypedArray a) {
        try {
            // Index 0 is the first attribute of the AdvertZone styleable; if the attribute is
            // missing, the default zone's ident is used.
            AdvertZoneType loadedZone = AdvertZoneType.getByIdent(a.getInteger(0, ZONE_DEFAULT.getIdent()));
            // A null lookup leaves zoneType null, and init() then assigns ZONE_DEFAULT.
            if(loadedZone != null) {
                this.zoneType = loadedZone;
            }
        }
        finally {
            a.recycle();
        }

    }

    private void init() {
        if(zoneType == null) {
            zoneType = ZONE_DEFAULT;
        }
    }

    private void display() {
        // Both checks must pass; otherwise nothing is created and an existing banner is left as it
        // is.
        if(AdvertZoneType.isZoneValidToDisplay(this.zoneType) && AdMopub.hasValidAdUnitId(this.zoneType.getAdUnitId())) {
            if(mopub == null) {
                mopub = new AdMopub(this.zoneType.getAdUnitId(), this);
            }
            mopub.show();
        }
    }

}
