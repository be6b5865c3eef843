package media;

/** Where media come from; fetch returns what it holds. */
public interface MediaRepository {
    Object fetch();
}
