/*
 * Mutable holder for one row view type: an integer id plus three flags, sticky, sticky stopper and
 * disabled row borders, read through ViewTypeInterface. Instances come from the id-only
 * constructor (all flags false), the full constructor, or the Builder, which can start from any
 * existing ViewTypeInterface and then override single values. Every value can still be changed
 * afterwards through the public setters.
 */
package eu.ralravik.RalraVik_cz;

/**
 * Default implementation of {@link ViewTypeInterface}
 */
public class ViewTypeImpl implements ViewTypeInterface {
    private boolean sticky;
    private boolean stickyStopper;
    private boolean disableRowBorders;
    private int id;

    /**
     * Just basic ViewType implementation.
     */
    public ViewTypeImpl(int id) {
        // The three flags keep their default false here.
        this.id = id;
    }

    /**
     * By this constructor set sticky properties for row
     */
    public ViewTypeImpl(int id, boolean sticky, boolean stickyStopper, boolean disableRowBorders) {
        // Sets the id through the id-only constructor, then overwrites the three flags.
        this(id);
        this.sticky = sticky;
        this.stickyStopper = stickyStopper;
        this.disableRowBorders = disableRowBorders;
    }

    /**
     * Copies all four builder values through the public setters.
     */
    private ViewTypeImpl(Builder builder) {
        setSticky(builder.sticky);
        setStickyStopper(builder.stickyStopper);
        setDisableRowBorders(builder.disableRowBorders);
        setId(builder.id);
    }

    private void set(ViewTypeInterface vti) {
        sticky = vti.isSticky();
        stickyStopper = vti.isStickyStopper();
        disableRowBorders = vti.isDisableRowBorders();
        id = vti.getId();
    }

    @Override
    public boolean isSticky() {
        return sticky;
    }

    public void setSticky(boolean sticky) {
        this.sticky = sticky;
    }

    @Override
    public boolean isStickyStopper() {
        return stickyStopper;
    }

    public void setStickyStopper(boolean stickyStopper) {
        this.stickyStopper = stickyStopper;
    }

    @Override
    public boolean isDisableRowBorders() {
        return disableRowBorders;
    }

    public void setDisableRowBorders(boolean disableRowBorders) {
        this.disableRowBorders = disableRowBorders;
    }

    @Override
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Fields start as false and 0, so build() with no setter calls gives id 0 and no flags set.
     */
    public static final class Builder {
        private boolean sticky;
        private boolean stickyStopper;
        private boolean disableRowBorders;
        private int id;

        public Builder() {
        }

        public Builder(ViewTypeInterface viewTypeInterface) {
            // Starts from a copy of all four values of an existing view type, so later setter
            // calls change only what differs.
            setViewType(viewTypeInterface);
        }

        public Builder setViewType(ViewTypeInterface vti) {
            sticky = vti.isSticky();
            stickyStopper = vti.isStickyStopper();
            disableRowBorders = vti.isDisableRowBorders();
            id = vti.getId();
            return this;
        }

        public Builder setSticky(boolean val) {
            sticky = val;
            return this;
        }

        public Builder setStickyStopper(boolean val) {
            stickyStopper = val;
            return this;
        }

        public Builder setDisableRowBorders(boolean val) {
            disableRowBorders = val;
            return this;
        }

        public Builder setId(int val) {
            id = val;
            return this;
        }

        public ViewTypeImpl build() {
            // Each call creates a new instance, so one Builder can produce several independent
            // view types.
            return new ViewTypeImpl(this);
        }
    }
}
