package eu.ralravik.RalraVik_cz.net.updater.league;

/**
 * Parses one downloaded feed into the model of a page.
 */
public interface DataParser<T> {
    /**
     * Takes no input, so the parser gets the response it reads when it is made.
     */
    T parse();
}
