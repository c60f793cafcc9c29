package eu.ralravik.RalraVik_cz.view.event.detail.header;

/**
 * The info sentence under a detail header: its text, text colour resource and background.
 */
public interface InfoSentenceModel {
    String getText();

    /**
     * A colour resource id, not a colour value.
     */
    int getTextColor();

    /**
     * A drawable resource id.
     */
    int getBackgroundResource();
}
