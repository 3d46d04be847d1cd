package unnamed;

/**
 * Builder over the given protobuf default instance, adding no behavior of its own.
 */
public final class MessageParser extends ProtoBuilder implements ProtoMessageOrBuilder {
  public MessageParser(com.google.protobuf.j0 defaultInstance) {
    super(defaultInstance);
  }
}
