/*
 * Robolectric tests for several custom views: font-aware text views, the advert zone that hosts a
 * MoPub banner, the calendar adapter, screenshot creation, the horizontal scroll view's listeners
 * and a notification settings row. A single plain Activity, built when the test instance is
 * created, hosts the views and serves as their context. tearDown resets the network test config
 * and sets Play Services availability back to SUCCESS. Without that reset, the advert test's
 * changes to both would carry into later tests.
 */
package eu.ralravik.RalraVik_cz.view;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.mopub.mobileads.MoPubView;

import eu.ralravik.RalraVik_cz.CalendarAdapter;
import eu.ralravik.RalraVik_cz.Common;
import eu.ralravik.RalraVik_cz.EventListActivity;
import eu.ralravik.RalraVik_cz.R;
import eu.ralravik.RalraVik_cz.config.Keys;
import eu.ralravik.RalraVik_cz.net.NetTests;
import eu.ralravik.RalraVik_cz.sportList.Sports;
import eu.ralravik.RalraVik_cz.utils.ScreenshotCreator;
import eu.ralravik.RalraVik_cz.view.settings.notifications.SelectItem;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {
    /**
     * JUnit builds a new instance for each test method, so each test gets its own activity;
     * setup() drives it to resumed so the content view exists for the show helper.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @After
    public void tearDown() throws Exception {
        // Both calls undo global state set by the advert test, even when one of its assertions
        // fails midway and leaves availability at SERVICE_MISSING.
        NetTests.reset();
        GooglePlayServicesUtil.setAvailability(ConnectionResult.SUCCESS);
    }

    @Test
    public void customFontsApplyWeightCaseAndFixer() {
        // fontWeight "2" is expected to resolve to the bold weight, and alwaysUppercase makes
        // setText upper-case whatever it is given.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.fontWeight, "2").addAttribute(R.attr.alwaysUppercase, "true").build();
        TextViewCustomFont text = new TextViewCustomFont(activity, attrs);
        assertSame(CustomFont.FontWeight.bold.typeface(), text.getTypeface());
        // setText upper-cases the input and then passes it through the font fixer, so the stored
        // text differs from a plain upper-casing in its second character.
        text.setText("a\u021b");
        assertEquals("A\u0162", text.getText().toString());
        // unFixFont undoes the fixer's substitution on its own, without going through a view.
        assertEquals("A\u021a", FontFixerImpl.unFixFont("A\u0162"));
        // Changing the weight after construction swaps the typeface at once, with no new attribute
        // set.
        text.setFontWeight(CustomFont.FontWeight.medium);
        assertSame(CustomFont.FontWeight.medium.typeface(), text.getTypeface());

        // With liveCounter the view sizes itself by text length. Three digits such as "120" give a
        // 30 dp width and a 5 dp right margin. The cast succeeds because the counter creates
        // LinearLayout params itself; it has no parent here.
        CounterTextviewCustomFont counter = new CounterTextviewCustomFont(activity,
                Robolectric.buildAttributeSet().addAttribute(R.attr.liveCounter, "true").build());
        counter.setText("120");
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) counter.getLayoutParams();
        assertEquals(Common.dimensionToPx(30), params.width);
        assertEquals(Common.dimensionToPx(5), params.rightMargin);
        // Shortening the text to one digit re-derives the width as 20 dp, and the text is shown as
        // given.
        counter.setText("7");
        assertEquals(Common.dimensionToPx(20), counter.getLayoutParams().width);
        assertEquals("7", counter.getText().toString());
    }

    @Test
    public void advertZoneShowsBannerOnceLoadedAndDestroysItWhenHidden() {
        // The zone attribute "3" maps to mopub_detail, while an unknown value such as "9" falls
        // back to ZONE_DEFAULT instead of failing.
        assertEquals(AdvertZoneType.mopub_detail, new AdvertZone(activity,
                Robolectric.buildAttributeSet().addAttribute(R.attr.zone, "3").build()).getZoneType());
        assertEquals(AdvertZone.ZONE_DEFAULT, new AdvertZone(activity,
                Robolectric.buildAttributeSet().addAttribute(R.attr.zone, "9").build()).getZoneType());

        // The zone reads its ad unit id from the network test config, so the id must be set before
        // the zone is shown.
        NetTests.setConfig(Keys.BANNER_AD_UNIT_ID_MOPUB_MATCHES, "abc123");
        AdvertZone zone = show(new AdvertZone(activity));
        ViewGroup wrapper = (ViewGroup) zone.getChildAt(0);
        // The wrapper stays GONE until the main looper runs its pending tasks, which is when the
        // banner counts as loaded.
        assertEquals(View.GONE, wrapper.getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, wrapper.getVisibility());
        MoPubView banner = (MoPubView) wrapper.getChildAt(0);
        assertEquals("abc123", banner.getAdUnitId());
        // Hiding the zone empties the banner. Showing it again leaves the zone with one child, so
        // no second wrapper is added.
        zone.setVisibility(View.GONE);
        assertEquals(0, banner.getChildCount());
        zone.setVisibility(View.VISIBLE);
        assertEquals(1, zone.getChildCount());

        // no banner without play services or with an invalid ad unit id
        GooglePlayServicesUtil.setAvailability(ConnectionResult.SERVICE_MISSING);
        AdvertZone noServices = show(new AdvertZone(activity));
        // Availability goes back to SUCCESS before the second zone is created, so that zone fails
        // only on the malformed id.
        NetTests.setConfig(Keys.BANNER_AD_UNIT_ID_MOPUB_MATCHES, "a-b");
        GooglePlayServicesUtil.setAvailability(ConnectionResult.SUCCESS);
        AdvertZone invalid = show(new AdvertZone(activity));
        assertEquals(0, noServices.getChildCount() + invalid.getChildCount());
    }

    @Test
    public void calendarScreenshotScrollAndSettingsRow() {
        // The activity is only created, not resumed, which is enough for it to serve as the
        // adapter's context.
        EventListActivity events = Robolectric.buildActivity(EventListActivity.class).create().get();
        // After setDay(1), the view at position 3 is tagged true and shows the fourth label.
        // Position 2 is tagged false yet still drawn in bold.
        CalendarAdapter calendar = new CalendarAdapter(events, 0, new String[]{"Mon", "Tue", "Wed", "Thu", "Fri"}, 2);
        calendar.setDay(1);
        FrameLayout parent = new FrameLayout(activity);
        View selected = calendar.getView(3, null, parent);
        assertEquals(true, selected.getTag());
        assertEquals("Thu", ((TextView) selected.findViewById(R.id.date_string)).getText().toString());
        View centre = calendar.getView(2, null, parent);
        assertEquals(false, centre.getTag());
        assertSame(CustomFont.FontWeight.bold.typeface(), ((TextView) centre.findViewById(R.id.date_string)).getTypeface());

        // The page has no parent, so it is laid out by hand at 100 by 50. The screenshot keeps the
        // width and adds one action bar height for the logo header.
        View page = new View(activity);
        page.layout(0, 0, 100, 50);
        Bitmap shot = new ScreenshotCreator(activity, page).createScreenshotWithLogoHeader(Sports.getDefaultSport());
        assertEquals(100, shot.getWidth());
        assertEquals(50 + (int) activity.getResources().getDimension(R.dimen.actionBarSize), shot.getHeight());

        AdvancedHorizontalScrollView scroll = new AdvancedHorizontalScrollView(activity);
        final int[] scrolled = new int[1];
        scroll.setOnScrollListener((x, y, oldX, oldY) -> scrolled[0] = x);
        View wide = new View(activity);
        wide.setMinimumWidth(500);
        scroll.addView(wide);
        // Measuring and laying out by hand gives a 100-wide viewport over a child at least 500
        // wide, so scrollTo(40, 0) is not clamped and the listener receives x = 40.
        scroll.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(10, View.MeasureSpec.EXACTLY));
        scroll.layout(0, 0, 100, 10);
        scroll.scrollTo(40, 0);
        assertEquals(40, scrolled[0]);
        final int[] preDraws = new int[2];
        // The second setOnPreDrawListener replaces the first, so one dispatch leaves the counts at
        // 0 and 1. Each lambda returns true so the draw can go ahead.
        scroll.setOnPreDrawListener(() -> ++preDraws[0] > 0);
        scroll.setOnPreDrawListener(() -> ++preDraws[1] > 0);
        scroll.getViewTreeObserver().dispatchOnPreDraw();
        assertArrayEquals(new int[]{0, 1}, preDraws);

        // The inflated row shows the first string as its label and the second as the selected
        // item.
        SelectItem item = new SelectItem(7, "Sound", "Goal", null);
        View row = item.getView(LayoutInflater.from(activity), null, parent);
        assertEquals("Sound", ((TextView) row.findViewById(R.id.label)).getText().toString());
        assertEquals("Goal", ((TextView) row.findViewById(R.id.selected_item_label)).getText().toString());
    }

    /** Attaches the zone to the screen, which shows it. */
    private AdvertZone show(AdvertZone zone) {
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(zone);
        return zone;
    }
}
