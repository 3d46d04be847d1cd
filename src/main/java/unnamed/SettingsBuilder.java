package unnamed;

import com.calnobex.print.Settings;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/** The builder of Settings messages. */
public final class SettingsBuilder extends GeneratedMessageLite.Builder<Settings, SettingsBuilder> implements MessageLiteOrBuilder {
  public SettingsBuilder(Settings defaultInstance) {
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
