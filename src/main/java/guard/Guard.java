package guard;

/** Runs a block of work under a guard. */
public final class Guard {
    private Guard() {
    }

    /** The work: execute returns its result. */
    public interface Block {
        Object execute();
    }
}
