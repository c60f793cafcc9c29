package eu.ralravik.RalraVik_cz.view.event.detail.table;

import eu.ralravik.RalraVik_cz.view.util.ClassViewHolderFactory;
import eu.ralravik.RalraVik_cz.view.util.ConvertViewManager;
import eu.ralravik.RalraVik_cz.view.util.ConvertViewManagerImpl;
import eu.ralravik.RalraVik_cz.view.util.InflaterViewFactory;
import eu.ralravik.RalraVik_cz.view.util.ViewHolderFiller;
import eu.ralravik.sharedlib.data.table.model.Node;

/**
 * Node rows of one type: inflated from the layout, held by the holder class (built with a public
 * View constructor) and filled by the filler.
 */
public class NodeConvertViewManager<H> {
    private final ConvertViewManager<Node> convertViewManager;

    public NodeConvertViewManager(Class<H> holderClass, int layout, ViewHolderFiller<H, Node> filler) {
        // The manager is built once here. holderClass needs a public constructor taking a View,
        // and that is checked only when the first row is made.
        convertViewManager = new ConvertViewManagerImpl<>(filler, new ClassViewHolderFactory<>(holderClass), new InflaterViewFactory(layout));
    }

    /**
     * Always returns the same instance that the constructor built.
     */
    public ConvertViewManager<Node> getConvertViewManager() {
        return convertViewManager;
    }
}
