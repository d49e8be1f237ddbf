package app.core;

/** Token codes as JsonReader.peek() gives them: Gson's token ordinal plus one. */
public abstract class JsonToken {
    public static int typeOf(int token) {
        return token - 1;
    }

    public static String describe(int token) {
        return com.google.gson.stream.JsonToken.values()[token - 1].name();
    }
}
