package app.core;

/**
 * Continuation under the name the obfuscated suspend lambdas use.
 */
public interface lPvflJ7MHAzn extends Continuation {
}
