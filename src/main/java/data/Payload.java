package data;

/** The body of a log upload; the JSON encoder writes its fields by name. */
public class Payload {
}
