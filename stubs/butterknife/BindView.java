// Stands in for butterknife's BindView: marks a field bound to the view with the given id by the
// class's generated <Class>_ViewBinding (the id may be left out where the binding names it).
package butterknife;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface BindView {
    int value() default -1;
}
