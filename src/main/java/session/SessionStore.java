package session;

/**
 * Marks the store of the in-app messaging session.
 */
public class SessionStore {
}
