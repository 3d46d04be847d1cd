package unnamed;

import com.calnobex.print.Settings;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Builder over the given protobuf default instance, adding no behavior of its own.
 */
public final class MessageParser extends GeneratedMessageLite.Builder<Settings, MessageParser> implements MessageLiteOrBuilder {
  public MessageParser(Settings defaultInstance) {
    super(defaultInstance);
  }

  /** Copies the message before the first change, as the generated setters do. */
  public void ensureMutable() {
    copyOnWrite();
  }

  /** The message being built, for the generated setters on Settings. */
  public Settings instance() {
    return instance;
  }
}
