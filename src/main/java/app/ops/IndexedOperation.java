/*
 * Abstract base for operations over a span given by a start position and a length. Each subclass
 * defines apply, which acts on an OperationTarget.
 */
package app.ops;

import target.OperationTarget;

public abstract class IndexedOperation {
    public final int length;
    public final int position;

    public IndexedOperation(int position, int length) {
        this.position = position;
        this.length = length;
    }
    public abstract void apply(OperationTarget target);
}
