package app.core;

/**
 * A binding function under the name AppServicesAction extends.
 */
public abstract class BaseAction extends BindingFunction {
    public BaseAction(int arity) {
        super(arity);
    }
}
