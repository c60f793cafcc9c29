/*
 * Fills two kinds of standings list rows, a league row and a stage row, each showing one TextView.
 * Each method inflates its own layout when given no view and stores a holder in the tag. It reuses
 * that holder on later calls.
 */
package eu.ralravik.RalraVik_cz.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import eu.ralravik.RalraVik_cz.R;
import eu.ralravik.javalib.data.standingsList.StandingModel;
import eu.ralravik.javalib.data.standingsList.StandingStageModel;

public class StandingFiller extends ViewFiller {


    public static View fillView(LayoutInflater inflater, View listContent, ViewGroup parent, StandingModel model) {
        ViewHolder holder;
        if (listContent == null) {
            holder = new ViewHolder();
            listContent = inflater.inflate(R.layout.fragment_league_table_row, parent, false);

            holder.tvLeague = (TextView) (listContent.findViewById(R.id.tvLeagueName));
            listContent.setTag(holder);
        } else {
            // The cast assumes the view came from fillView; a stage row passed here would throw
            // ClassCastException.
            holder = (ViewHolder) listContent.getTag();
        }

        holder.tvLeague.setText(model.getLeagueName());
        return listContent;
    }

    public static View fillStageView(LayoutInflater inflater, View listContent, ViewGroup parent, StandingStageModel model) {
        ViewHolderStage holderStage;
        if (listContent == null) {
            holderStage = new ViewHolderStage();
            listContent = inflater.inflate(R.layout.fragment_standing_stage_row, parent, false);

            holderStage.tvStage = (TextView) (listContent.findViewById(R.id.tvStageName));
            listContent.setTag(holderStage);
        } else {
            // Likewise, only views made by fillStageView may be passed here.
            holderStage = (ViewHolderStage) listContent.getTag();
        }

        holderStage.tvStage.setText(model.getTableStageName());
        return listContent;
    }


    static class ViewHolderStage {
        TextView tvStage;
    }

    static class ViewHolder {
        TextView tvLeague;
    }
}
