package mapping;

/** Maps one object to another. */
public interface ObjectMapping {
    Object apply(Object value);
}
