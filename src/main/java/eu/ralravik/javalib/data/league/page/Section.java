package eu.ralravik.javalib.data.league.page;

/**
 * Sections of a league page that list events page by page.
 */
public enum Section {
    /**
     * A tournament page feed key names one of these, as stage_section_page.
     */
    FIXTURES,
    RESULTS
}
