package data.holder;

/**
 * Mutable holder for a single object reference.
 */
public final class ValueHolder {
	/**
	 * Starts null. Access is unsynchronized, so sharing it between threads needs outside locking.
	 */
	public Object value;
}
