package callbacks;

/** Something to do, with nothing in and nothing out. */
public interface Action {
    void invoke();
}
