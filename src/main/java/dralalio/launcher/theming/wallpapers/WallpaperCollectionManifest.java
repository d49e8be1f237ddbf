/*
 * Holds a wallpaper collection manifest, an update stamp plus a list of WallpaperInfo entries,
 * together with the kotlinx.serialization code that reads and writes it. The nested $serializer
 * describes two required elements, updated at index 0 and wallpapers at index 1. Decoding collects
 * them in whatever order the decoder yields them and records which were seen in a bit mask. It
 * passes that mask to the constructor, which rejects the object unless both elements are present.
 * Equality, hashing and toString cover both fields.
 */
package dralalio.launcher.theming.wallpapers;

import app.core.Builders;
import app.core.HandlerUtils;
import app.core.ListSerializer;
import app.core.Utils;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final /* data */ class WallpaperCollectionManifest {
    public final long updated;
    public final List wallpapers;

    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        /**
         * Built once in the static block. The element names and their order define indices 0 and 1
         * for every encode and decode call, and both elements are marked non-optional.
         */
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor(
                    "dralalio.launcher.theming.wallpapers.WallpaperCollectionManifest", INSTANCE, 2);
            serialDescriptor.addElement("updated", false);
            serialDescriptor.addElement("wallpapers", false);
            descriptor = serialDescriptor;
        }

        private $serializer() {}

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final KSerializer[] typeParametersSerializers() {
            return HandlerUtils.EMPTY;
        }

        @Override
        public KSerializer[] childSerializers() {
            // The order must match the element indices: the long for updated first, then the list
            // serializer kept at serializers[1].
            return new KSerializer[]{
                    LongSerializer.INSTANCE,
                    serializers[1]
            };
        }

        @Override
        public WallpaperCollectionManifest deserialize(Decoder decoder) {
            CompositeDecoder structure = decoder.beginStructure(getDescriptor());
            KSerializer[] elementSerializers = serializers;
            structure.decodeSequentially();
            long updated = 0;
            // Bit 1 marks updated and bit 2 marks wallpapers; a stream that holds only updated
            // leaves the mask at 1, which the constructor rejects.
            int seenMask = 0;
            Object wallpapers = null;
            while (true) {
                int decodeElementIndex = structure.decodeElementIndex(getDescriptor());
                // DECODE_DONE ends the structure. Any index other than 0 or 1 throws
                // UnknownFieldException.
                if (decodeElementIndex == CompositeDecoder.DECODE_DONE) {
                    break;
                } else if (decodeElementIndex == 0) {
                    updated = structure.decodeLongElement(getDescriptor(), 0);
                    seenMask |= 1;
                } else if (decodeElementIndex == 1) {
                    wallpapers = structure.decodeSerializableElement(getDescriptor(), 1, elementSerializers[1], wallpapers);
                    seenMask |= 2;
                } else {
                    throw new UnknownFieldException(decodeElementIndex);
                }
            }
            structure.endStructure(getDescriptor());
            // The constructor, not this loop, checks that both elements arrived; wallpapers is
            // still null here if index 1 never appeared.
            return new WallpaperCollectionManifest(seenMask, updated, (List) wallpapers);
        }

        public void serialize(Encoder encoder, WallpaperCollectionManifest wallpaperCollectionManifest) {
            CompositeEncoder structure = encoder.beginStructure(getDescriptor());
            // Both elements are always written, in index order, since neither is optional.
            structure.encodeLongElement(getDescriptor(), 0, wallpaperCollectionManifest.updated);
            structure.encodeSerializableElement(getDescriptor(), 1, serializers[1], wallpaperCollectionManifest.wallpapers);
            structure.endStructure(getDescriptor());
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (WallpaperCollectionManifest) value);
        }
    }

    /**
     * Slot 0 stays null because updated goes through the long-specific encode and decode calls;
     * slot 1 serializes the list of WallpaperInfo.
     */
    public static final KSerializer[] serializers = new KSerializer[]{
            null,
            new ListSerializer(WallpaperInfo.$serializer.INSTANCE)
    };

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final Companion Companion = new Companion();

    public WallpaperCollectionManifest(int seenMask, long updated, List wallpapers) {
        // 3 means both bits are set. For example, a mask of 2 (only wallpapers) goes to
        // throwMissingField along with the required mask and the descriptor.
        if ((seenMask & 3) == 3) {
            this.updated = updated;
            this.wallpapers = wallpapers;
            return;
        }
        Builders.throwMissingField(seenMask, 3, $serializer.INSTANCE.getDescriptor());
        throw null;
    }

    public int hashCode() {
        long updated = this.updated;
        // Folds the 64-bit stamp the same way Long.hashCode does. For updated = 0x100000002 the
        // halves XOR to 3, giving 3 * 31 plus the list's hash.
        return (((int) (updated ^ (updated >>> 32))) * 31) + this.wallpapers.hashCode();
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WallpaperCollectionManifest)) {
            return false;
        }
        WallpaperCollectionManifest wallpaperCollectionManifest = (WallpaperCollectionManifest) obj;
        // The stamp is compared first as a plain long; the lists are then compared with
        // Utils.equal.
        if (this.updated != wallpaperCollectionManifest.updated) {
            return false;
        }
        if (!Utils.equal(this.wallpapers, wallpaperCollectionManifest.wallpapers)) {
            return false;
        }
        return true;
    }

    public String toString() {
        // Produces text such as WallpaperCollectionManifest(updated=5, wallpapers=[...]), with the
        // list rendered by its own toString.
        StringBuilder builder = new StringBuilder("WallpaperCollectionManifest(updated=").append(this.updated).append(", wallpapers=").append(this.wallpapers).append(')');
        return builder.toString();
    }
}
