/* Stand-in for OBJ2GUI's field annotation: the control that edits the field. */
package OBJ2GUI.Annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface GUI_FIELD_TYPE {
	enum Type {
		SLIDER, CHECKBOX, PANELISABLE, METHOD_CALL
	}

	enum Type_SLIDER {
		FLAT, ROTATIVE
	}

	Type type();

	Type_SLIDER slider_type() default Type_SLIDER.FLAT;

	/** The slider shows the field's value times divider. */
	double divider() default 1;

	int min() default 0;

	int max() default 100;

	String method_name() default "";
}
