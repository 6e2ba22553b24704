package br.com.ilhasoft.support.validation;

import android.util.Patterns;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Stand-in for the ilhasoft data-binding Validator (com.github.Ilhasoft:data-binding-validator),
 * which no registry serves. It validates the fields of a binding's layout that carry a rule in
 * their tag: "required", "email", "min:N" and "max:N" (text length), comma separated. A field that
 * is not shown is not validated. Failing fields get an error text.
 */
public class Validator {

    private final View root;
    private boolean formValidationMode;

    /** Takes any generated or hand-written binding: its getRoot() is the layout to validate. */
    public Validator(Object binding) {
        try {
            root = (View) binding.getClass().getMethod("getRoot").invoke(binding);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Not a binding: " + binding, e);
        }
    }

    /** Every field is validated and marked, instead of stopping at the first invalid one. */
    public void enableFormValidationMode() {
        formValidationMode = true;
    }

    public boolean validate() {
        return validate(root, true);
    }

    private boolean validate(View view, boolean valid) {
        if (view instanceof TextView && view.getTag() instanceof String && view.isShown()) {
            String error = check((TextView) view, (String) view.getTag());
            ((TextView) view).setError(error);
            if (error != null) {
                if (!formValidationMode) return false;
                valid = false;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                boolean childValid = validate(group.getChildAt(i), valid);
                if (!childValid && !formValidationMode) return false;
                valid = valid && childValid;
            }
        }
        return valid;
    }

    private static String check(TextView field, String rules) {
        String text = field.getText().toString().trim();
        for (String rule : rules.split(",")) {
            rule = rule.trim();
            if (rule.equals("required") && text.isEmpty()) return "Campo requerido";
            if (rule.equals("email") && !Patterns.EMAIL_ADDRESS.matcher(text).matches()) return "Correo inválido";
            if (rule.startsWith("min:") && text.length() < Integer.parseInt(rule.substring(4))) return "Mínimo " + rule.substring(4) + " caracteres";
            if (rule.startsWith("max:") && text.length() > Integer.parseInt(rule.substring(4))) return "Máximo " + rule.substring(4) + " caracteres";
        }
        return null;
    }
}
