/* Stand-in for OBJ2GUI's class annotation: the axis its generated panel lays its controls on. */
package OBJ2GUI.Annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface GUI_CLASS {
	enum Type {
		BoxLayout
	}

	enum Type_BoxLayout {
		X, Y
	}

	Type type();

	Type_BoxLayout BoxLayout_property() default Type_BoxLayout.Y;
}
