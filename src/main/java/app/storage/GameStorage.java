/*
 * Construction does no work, and an instance carries no fields.
 */
package app.storage;

/** Marks that the application has been created. */
public final class GameStorage {
    public GameStorage(int kind) {
    }
}
