// Stands in for butterknife's Unbinder: clears the views a binding stored on its target.
package butterknife;

public interface Unbinder {
    void unbind();

    /** Returned when a target has no binding. */
    Unbinder EMPTY = new Unbinder() {
        @Override
        public void unbind() {
        }
    };
}
