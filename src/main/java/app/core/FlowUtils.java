package app.core;

import java.util.ArrayList;

public abstract class FlowUtils {
    /** Hands each value the flow emitted under the request's key to fn; returns those values. */
    public static Object collect(DataFlow flow, Request request, RequestFunction fn) {
        ArrayList<Object> values = new ArrayList<>();
        synchronized (flow) {
            for (Object[] entry : flow.emitted) {
                if (request.key.equals(entry[0])) {
                    values.add(entry[1]);
                }
            }
        }
        for (Object value : values) {
            fn.invoke(value);
        }
        return values;
    }
}
