/*
 * Callback given an extra-field header id and its data size, which reads timestamps from the
 * shared reader into the three ValueRef cells. Both constructors take the same four objects, and
 * the argument order alone chooses kind. Malformed fields are reported through
 * ThrowHelpers.formatError.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * When kind is 0, this parses the NTFS extra field (tag 1). When kind is 1, it parses the extended
 * timestamp extra (tag 21589). Other tags return unit without consuming any bytes.
 */
public final class ZipExtraFieldParser extends Lambda<Object> implements Function2<Object, Object, Object> {
    public final int kind;
    public final ValueRef modTime;
    public final ByteReader reader;
    public final ValueRef accessTime;
    public final ValueRef createTime;

    public ZipExtraFieldParser(ValueRef modTime, ByteReader reader, ValueRef accessTime, ValueRef createTime) {
        super(2);
        this.kind = 0;
        this.modTime = modTime;
        this.reader = reader;
        this.accessTime = accessTime;
        this.createTime = createTime;
    }

    public ZipExtraFieldParser(ByteReader reader, ValueRef modTime, ValueRef accessTime, ValueRef createTime) {
        super(2);
        this.kind = 1;
        this.reader = reader;
        this.modTime = modTime;
        this.accessTime = accessTime;
        this.createTime = createTime;
    }

    @Override
    public final Object invoke(Object tag, Object size) {
        switch (this.kind) {
        case 0: {
            int headerId = ((Number) tag).intValue();
            long dataSize = ((Number) size).longValue();
            if (headerId == 1) {
                // A non-null modTime means an NTFS field was already read, so a second one is
                // rejected.
                if (this.modTime.value == null) {
                    // The field must be exactly 24 bytes: three little-endian 8-byte values read
                    // into modTime, accessTime and createTime in that order.
                    if (dataSize == 24L) {
                        this.modTime.value = this.reader.readLongLe();
                        this.accessTime.value = this.reader.readLongLe();
                        this.createTime.value = this.reader.readLongLe();
                        return Unit.INSTANCE;
                    }
                    ThrowHelpers.formatError("bad zip: NTFS extra attribute tag 0x0001 size != 24");
                } else {
                    ThrowHelpers.formatError("bad zip: NTFS extra attribute tag 0x0001 repeated");
                }

                // formatError throws, so this return is never reached.
                return null;
            }

            return Unit.INSTANCE;
        }
        default: {
            int headerId = ((Number) tag).intValue();
            long dataSize = ((Number) size).longValue();
            if (headerId == 21589) {
                // At least the flags byte must be present before anything is read.
                if (dataSize >= 1L) {
                    // require(1) is called before readByte reads straight from the reader's
                    // buffer.
                    this.reader.require(1L);
                    byte flags = this.reader.buffer.readByte();
                    // Bits 0, 1 and 2 of the flags byte mark which times follow, each as a 4-byte
                    // little-endian int.
                    boolean hasModTime = (flags & 1) == 1;
                    boolean hasAccessTime = (flags & 2) == 2;
                    boolean hasCreateTime = (flags & 4) == 4;

                    // The required size counts the flags byte plus 4 per time present, e.g. flags
                    // 0b011 need 1 + 4 + 4 = 9 bytes.
                    long required = hasModTime ? 5L : 1L;
                    if (hasAccessTime) {
                        required += 4L;
                    }

                    if (hasCreateTime) {
                        required += 4L;
                    }

                    // Bytes beyond the required count are not read here.
                    if (dataSize >= required) {
                        if (hasModTime) {
                            this.modTime.value = this.reader.readIntLe();
                        }

                        if (hasAccessTime) {
                            this.accessTime.value = this.reader.readIntLe();
                        }

                        if (hasCreateTime) {
                            this.createTime.value = this.reader.readIntLe();
                        }

                        return Unit.INSTANCE;
                    }
                    else {
                        ThrowHelpers.formatError("bad zip: extended timestamp extra too short");
                    }
                }
                else {
                    ThrowHelpers.formatError("bad zip: extended timestamp extra too short");
                }

                return null;
            }

            return Unit.INSTANCE;
        }
        }
    }
}
