package app.core;

import com.google.gson.TypeAdapter;

/** A Gson type adapter as the project's adapter tables hold it. */
public abstract class ValueAdapter extends TypeAdapter<Object> {
}
