/*
 * Builds or recycles list items for the odds comparison tab. There are bookmaker rows with three
 * formatted odds cells and movement arrows, and header rows with a title and three column labels.
 * Both use the tag-stored view-holder pattern. Clicking a row records an analytics event and opens
 * the bookmaker's affiliate link in a browser. Static helpers build the bookmaker logo URL, its
 * file name and arrow drawable ids looked up by name.
 */
package eu.ralravik.RalraVik_cz.view;

import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import eu.ralravik.RalraVik_cz.App;
import eu.ralravik.RalraVik_cz.R;
import eu.ralravik.RalraVik_cz.analytics.Analytics;
import eu.ralravik.RalraVik_cz.config.Config;
import eu.ralravik.RalraVik_cz.config.Keys;
import eu.ralravik.RalraVik_cz.data.EventOddsModel;
import eu.ralravik.RalraVik_cz.utils.OddsFormater;
import eu.ralravik.RalraVik_cz.view.event.summary.AffiliateUrl;
import eu.ralravik.RalraVik_cz.view.fragment.detail.TabFragment;
import eu.ralravik.RalraVik_cz.view.util.PicassoCustom;

public class EventOddsViewFiller extends ViewFiller {

    /**
     * The holder caches the icon, the three odds cells, their arrows and the divider. Every call
     * rebinds all of them, the divider visibility, the background and the click listener, so
     * nothing from a recycled row survives.
     */
    public static View fillRowView(LayoutInflater inflater, View convertView, ViewGroup parent, final EventOddsModel.Row rowToFill) {
        // if convert view cannot be used i will create ViewHolder from scratch
        RowViewHolder convertViewHolder;
        if (convertView == null || !(convertView.getTag() instanceof RowViewHolder)) {
            convertViewHolder = new RowViewHolder();
            convertView = inflater.inflate(R.layout.fragment_event_detail_tab_odds_row_layout, parent, false);
            convertViewHolder.bookmakerIcon = (ImageView) convertView.findViewById(R.id.fragment_event_detail_tab_odds_row_image_bookmaker);
            convertViewHolder.oddsCellFirst  = (TextView) convertView.findViewById(R.id.fragment_event_detail_tab_odds_row_textView_oddsCellFirst);
            convertViewHolder.oddsCellSecond = (TextView) convertView.findViewById(R.id.fragment_event_detail_tab_odds_row_textView_oddsCellSecond);
            convertViewHolder.oddsCellThird = (TextView) convertView.findViewById(R.id.fragment_event_detail_tab_odds_row_textView_oddsCellThird);
            convertViewHolder.cellFirstArrow = (ImageView) convertView.findViewById(R.id.fragment_event_detail_tab_odds_row_imageview_oddsCellFirst_arrow);
            convertViewHolder.cellSecondArrow = (ImageView) convertView.findViewById(R.id.fragment_event_detail_tab_odds_row_imageview_oddsCellSecond_arrow);
            convertViewHolder.cellThirdArrow = (ImageView) convertView.findViewById(R.id.fragment_event_detail_tab_odds_row_imageview_oddsCellThird_arrow);
            convertViewHolder.divider = convertView.findViewById(R.id.fragment_event_detail_tab_odds_row_view_divider);
            convertView.setTag(convertViewHolder);
        } else {
            convertViewHolder = ((RowViewHolder) convertView.getTag());
        }

        // fill with data
        final String urlImage = getUrlImage(rowToFill.bookmakerId);
        // The logo is loaded from the URL built by getUrlImage, together with the per-bookmaker
        // name from getBookmakerImageFileName.
        PicassoCustom.getInstance().getWrapper().load(urlImage, convertViewHolder.bookmakerIcon,getBookmakerImageFileName(rowToFill.bookmakerId));
        convertViewHolder.oddsCellFirst.setText(OddsFormater.getFormatedOdd(rowToFill.oddsCellFirst.value));
        // Each arrow drawable is found by the name "arrow_" plus the cell's imagePrefix; an
        // unknown name yields 0, which clears the arrow's background.
        convertViewHolder.cellFirstArrow.setBackgroundResource(getResourceByName(rowToFill.oddsCellFirst.imagePrefix));
        convertViewHolder.oddsCellSecond.setText(OddsFormater.getFormatedOdd(rowToFill.oddsCellSecond.value));
        convertViewHolder.cellSecondArrow.setBackgroundResource(getResourceByName(rowToFill.oddsCellSecond.imagePrefix));
        convertViewHolder.oddsCellThird.setText(OddsFormater.getFormatedOdd(rowToFill.oddsCellThird.value));
        convertViewHolder.cellThirdArrow.setBackgroundResource(getResourceByName(rowToFill.oddsCellThird.imagePrefix));
        // Both branches set visibility explicitly, so a recycled view that was last in its group
        // gets its divider back.
        if(rowToFill.lastInGroup)
            convertViewHolder.divider.setVisibility(View.GONE);

        if (!rowToFill.lastInGroup)
            convertViewHolder.divider.setVisibility(View.VISIBLE);

        convertView.setBackgroundResource(R.drawable.listview_selector);

        // A new listener replaces the previous one on each fill, so the click uses this call's
        // final rowToFill and not the row the recycled view showed before.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // send tracking event
                Analytics.getInstance().trackClickOdd(rowToFill.sportId, "android-odds-comparison", rowToFill.bookmakerId, Config.getInt(Keys.PROJECT_ID), Config.get(Keys.GEO_IP));
                String link = Config.get(Keys.LINK_AFFILIATE);
                // The link is LINK_AFFILIATE, then the bookmaker id,
                // "/?from=android-odds-comparison", the project-id and geo-IP parameters from
                // AffiliateUrl, and "&sport=" with the sport id. For bookmaker 16 and sport 1 it
                // reads LINK_AFFILIATE + "16/?from=android-odds-comparison" + params + "&sport=1".
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(link+rowToFill.bookmakerId+"/?from=android-odds-comparison"+AffiliateUrl.getParamProjectId()+AffiliateUrl.getParamGeoIP()+"&sport="+rowToFill.sportId));
                // The activity is started from the application context, not an Activity, and
                // Android requires FLAG_ACTIVITY_NEW_TASK in that case.
                browserIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                App.getContext().startActivity(browserIntent);
            }
        });

        return convertView;
    }

    /**
     * Header cells take their labels from the model. When count is 0 the header gets the
     * first-header background and any fakeController receives
     * setTransparentBackgroundResource(false).
     */
    public static View fillHeaderView(LayoutInflater inflater, View convertView, ViewGroup parent, EventOddsModel.Header rowToFill, int count, TabFragment.FakeListItemController fakeController) {
        HeaderViewHolder convertViewHolder;
        if (convertView == null || !(convertView.getTag() instanceof HeaderViewHolder)) {
            convertViewHolder = new HeaderViewHolder();
            convertView = inflater.inflate(R.layout.fragment_event_detail_tab_odds_header_layout, parent, false);
            convertViewHolder.title = (TextView) convertView.findViewById(R.id.fragment_event_detail_tab_odds_header_textView_title);
            convertViewHolder.firstCell  = (TextView) convertView.findViewById(R.id.fragment_event_detail_tab_odds_header_textView_firstCell);
            convertViewHolder.secondCell = (TextView) convertView.findViewById(R.id.fragment_event_detail_tab_odds_header_textView_secondCell);
            convertViewHolder.thirdCell = (TextView) convertView.findViewById(R.id.fragment_event_detail_tab_odds_header_textView_thirdCell);
            convertView.setTag(convertViewHolder);
        } else {
            convertViewHolder = ((HeaderViewHolder) convertView.getTag());
        }

        convertViewHolder.title.setText(rowToFill.title);
        convertViewHolder.firstCell.setText(rowToFill.firstCell.label);
        convertViewHolder.secondCell.setText(rowToFill.secondCell.label);
        convertViewHolder.thirdCell.setText(rowToFill.thirdCell.label);

        if(count == 0) {
            if(fakeController != null) {
                fakeController.setTransparentBackgroundResource(false);
            }
            convertView.setBackgroundResource(R.drawable.event_list_bg_all_leagues_header_first);
        }
        else {
            convertView.setBackgroundResource(R.drawable.event_list_bg_all_leagues_header);
        }

        return convertView;
    }

    static class HeaderViewHolder {
        TextView title;
        TextView firstCell;
        TextView secondCell;
        TextView thirdCell;
    }

    static class RowViewHolder {
        ImageView bookmakerIcon;

        TextView oddsCellFirst;
        TextView oddsCellSecond;
        TextView oddsCellThird;

        ImageView cellFirstArrow;
        ImageView cellSecondArrow;
        ImageView cellThirdArrow;

        View divider;
    }

    /**
     * Appends the id and ".png" to the configured image base, for example bookmaker 16 gives base
     * + "16.png".
     */
    public static String getUrlImage(int bookmakerId){
        String urlImage = Config.get(Keys.LINK_BOOKAMKER_IMAGE) + bookmakerId + ".png";
        return urlImage;
    }

    /**
     * Same id-based naming as the URL, but without the base, for example "bookmaker_16.png".
     */
    public static String getBookmakerImageFileName(int bookmakerId){
        return "bookmaker_"+bookmakerId+".png";
    }

    /**
     * find resourceId by name
     */
    public static int getResourceByName(String imagePrefix) {
        // Resolves "arrow_" + imagePrefix as a drawable in the app package; getIdentifier gives 0
        // when there is no match.
        String drawableToFindName = "arrow_" + imagePrefix;
        final Resources resources = App.getContext().getResources();
        final String packageName = App.getContext().getPackageName();
        int resId = resources.getIdentifier(drawableToFindName, "drawable", packageName);
        return resId;
    }
}
