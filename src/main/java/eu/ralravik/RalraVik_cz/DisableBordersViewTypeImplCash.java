/*
 * Creates one ViewTypeImpl per view type id on first request, built with flags false, false, true,
 * and returns that same instance on later requests.
 */
package eu.ralravik.RalraVik_cz;

import java.util.HashMap;

public class DisableBordersViewTypeImplCash {

    private static HashMap<Integer, ViewTypeImpl> viewTypesCash = new HashMap<>(EventListAdapter.ViewType.values().length);

    public static ViewTypeImpl get(int viewType){
        ViewTypeImpl impl = viewTypesCash.get(viewType);
        if(impl == null){
            impl = new ViewTypeImpl(viewType, false, false, true);
            viewTypesCash.put(viewType, impl);
        }
        return impl;
    }

}
