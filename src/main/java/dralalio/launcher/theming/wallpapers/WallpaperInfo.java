/*
 * Holds one image address and converts it to and from kotlinx.serialization as a one-element
 * structure named by the class's full name. The nested serializer's deserialize loop reads
 * elements by index and records each one seen as a bit in a mask. It passes that mask to the
 * mask-taking constructor, which rejects input that had no url. The plain constructor does no
 * check. Equality, hash and text form all depend on url alone.
 */
package dralalio.launcher.theming.wallpapers;

import app.core.Builders;
import app.core.HandlerUtils;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

/**
 * One wallpaper of a collection: the address of its image, required when decoding.
 */
public final /* data */ class WallpaperInfo {
    public final String url;

    /**
     * A single shared instance, reached through INSTANCE, serves every call; its descriptor is
     * static, so all calls share it.
     */
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // Built once in the static block. The final argument 1 is the element count, and it
            // must match the one addElement call below.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor(
                    "dralalio.launcher.theming.wallpapers.WallpaperInfo", INSTANCE, 1);
            // The false flag marks url as not optional, so decoding input that lacks it ends in
            // the missing-field check of the constructor.
            serialDescriptor.addElement("url", false);
            descriptor = serialDescriptor;
        }

        private $serializer() {}

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final KSerializer[] typeParametersSerializers() {
            // The class has no type parameters, so an empty serializer array is returned.
            return HandlerUtils.EMPTY;
        }

        @Override
        public KSerializer[] childSerializers() {
            // The array is in element-index order: entry 0 serializes url, matching index 0 in
            // deserialize and serialize.
            return new KSerializer[]{StringSerializer.INSTANCE};
        }

        @Override
        public WallpaperInfo deserialize(Decoder decoder) {
            CompositeDecoder structure = decoder.beginStructure(getDescriptor());
            // Bit 0 is set once url has been read; the mask is how the constructor learns the
            // field was present.
            int seenMask = 0;
            String url = null;
            // Reads until the decoder reports DECODE_DONE. Any index but 0 throws
            // UnknownFieldException, so unexpected fields make decoding fail rather than being
            // skipped.
            while (true) {
                int index = structure.decodeElementIndex(getDescriptor());
                if (index == CompositeDecoder.DECODE_DONE) {
                    break;
                } else if (index == 0) {
                    url = structure.decodeStringElement(getDescriptor(), 0);
                    seenMask |= 1;
                } else {
                    throw new UnknownFieldException(index);
                }
            }
            structure.endStructure(getDescriptor());
            // For example, input {} leaves seenMask at 0, and the constructor then raises the
            // missing-field error for element 0.
            return new WallpaperInfo(seenMask, url);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            CompositeEncoder structure = encoder.beginStructure(getDescriptor());
            // The value is cast, so passing anything but a WallpaperInfo throws ClassCastException
            // before anything is written.
            structure.encodeStringElement(getDescriptor(), 0, ((WallpaperInfo) value).url);
            structure.endStructure(getDescriptor());
        }
    }

    public WallpaperInfo(int seenMask, String url) {
        // Only bit 0 is tested, because url is the single required element.
        if ((seenMask & 1) != 1) {
            Builders.throwMissingField(seenMask, 1, $serializer.INSTANCE.getDescriptor());
        }
        this.url = url;
    }

    public WallpaperInfo(String url) {
        this.url = url;
    }

    public int hashCode() {
        return url.hashCode();
    }

    public boolean equals(Object obj) {
        // Two instances are equal when their url strings are equal; the identity check comes first
        // as a shortcut.
        return this == obj || obj instanceof WallpaperInfo && url.equals(((WallpaperInfo) obj).url);
    }

    public String toString() {
        return "WallpaperInfo(url=" + url + ')';
    }
}
