package eu.ralravik.RalraVik_cz.data.event.list;

/**
 * Makes a new, empty row builder for each list.
 */
public class EventListDataProviderBuilderFactory {
    /**
     * A fresh builder on every call, so the rows of one list never end up in another.
     */
    public EventListDataProviderBuilder make() {
        return new EventListDataProviderBuilder();
    }
}
