package eu.ralravik.RalraVik_cz.net.updater.league;

import eu.ralravik.javalib.net.Response;

/**
 * Makes the parser of one response.
 */
public interface DataParserFactory<T> {
    /**
     * The response is the parser's only input, since parse takes no arguments.
     */
    DataParser<T> make(Response response);
}
