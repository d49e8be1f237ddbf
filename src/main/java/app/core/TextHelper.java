/*
 * Reads an EditText's current contents as a String; String.valueOf turns a null Editable into
 * "null".
 */
package app.core;

import android.widget.EditText;

public abstract class TextHelper {
    public static String getText(EditText field) {
        return String.valueOf(field.getText());
    }
}
