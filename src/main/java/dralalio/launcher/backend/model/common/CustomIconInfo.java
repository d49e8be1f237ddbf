/*
 * Holds one custom icon record of six nullable strings and an int flags value, with a
 * kotlinx.serialization serializer that reads and writes it as a seven-element structure. The
 * static descriptor in $serializer names the elements in a fixed order. The child serializer list,
 * the decoding switch and the encoding calls all use the same indices 0 to 6, so the names, the
 * order and the constructor's parameter order must stay matched. Companion.serializer hands out
 * the single $serializer instance.
 */
package dralalio.launcher.backend.model.common;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

/**
 * A custom icon the user picked for an app, as uploaded to the backend.
 */
public final class CustomIconInfo {
    /**
     * Any of the six strings may be null: childSerializers wraps each in a nullable serializer,
     * and deserialize leaves a string null when its element is absent from the input.
     */
    public final String packageName;
    public final String className;
    public final String iconResourceName;
    public final String iconPackageName;
    public final String launcherIppn;
    public final String iconClassName;
    /**
     * Becomes 0 when the flags element is missing from the input, since deserialize starts it at
     * 0.
     */
    public final int flags;

    public CustomIconInfo(String packageName, String className, String iconResourceName, String iconPackageName, String launcherIppn, String iconClassName, int flags) {
        this.packageName = packageName;
        this.className = className;
        this.iconResourceName = iconResourceName;
        this.iconPackageName = iconPackageName;
        this.launcherIppn = launcherIppn;
        this.iconClassName = iconClassName;
        this.flags = flags;
    }

    /**
     * A single shared INSTANCE, which the descriptor also takes as its owning serializer.
     */
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // The serial name is the class's full name, and 7 is the element count, which must
            // equal the number of addElement calls below.
            descriptor = new PluginGeneratedSerialDescriptor("dralalio.launcher.backend.model.common.CustomIconInfo", INSTANCE, 7);
            // Indices follow call order, so packageName is 0 and flags is 6, and the false
            // argument marks each element as not optional in the descriptor.
            descriptor.addElement("packageName", false);
            descriptor.addElement("className", false);
            descriptor.addElement("iconResourceName", false);
            descriptor.addElement("iconPackageName", false);
            descriptor.addElement("launcherIppn", false);
            descriptor.addElement("iconClassName", false);
            descriptor.addElement("flags", false);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            // The class has no type parameters, so the array is empty.
            return new KSerializer[0];
        }

        @Override
        public KSerializer[] childSerializers() {
            // One serializer per element in index order: six nullable String serializers, then the
            // Int serializer for flags at index 6.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.serializer(kotlin.jvm.internal.IntCompanionObject.INSTANCE)};
        }

        @Override
        public Object deserialize(Decoder decoder) {
            // Decoding begins the structure, reads element indices until DECODE_DONE, ends the
            // structure and only then builds the object.
            CompositeDecoder structure = decoder.beginStructure(descriptor);
            String packageName = null;
            String className = null;
            String iconResourceName = null;
            String iconPackageName = null;
            String launcherIppn = null;
            String iconClassName = null;
            int flags = 0;
            while (true) {
                // The decoder may hand back elements in any order and may skip some, and each case
                // writes only its own local, so a skipped element keeps its starting value of null
                // or 0.
                int index = structure.decodeElementIndex(descriptor);
                if (index == CompositeDecoder.DECODE_DONE) {
                    break;
                }
                switch (index) {
                    // The local's current value goes in as the previous value, for the case where
                    // the same element appears twice in the input.
                    case 0: packageName = (String) structure.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, packageName); break;
                    case 1: className = (String) structure.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, className); break;
                    case 2: iconResourceName = (String) structure.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, iconResourceName); break;
                    case 3: iconPackageName = (String) structure.decodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, iconPackageName); break;
                    case 4: launcherIppn = (String) structure.decodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, launcherIppn); break;
                    case 5: iconClassName = (String) structure.decodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, iconClassName); break;
                    case 6: flags = structure.decodeIntElement(descriptor, 6); break;
                    // An index outside 0 to 6 throws UnknownFieldException carrying that index.
                    default: throw new UnknownFieldException(index);
                }
            }
            structure.endStructure(descriptor);
            return new CustomIconInfo(packageName, className, iconResourceName, iconPackageName, launcherIppn, iconClassName, flags);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // The cast is unchecked, so a value that is not a CustomIconInfo throws
            // ClassCastException.
            CustomIconInfo item = (CustomIconInfo) value;
            CompositeEncoder structure = encoder.beginStructure(descriptor);
            // Elements are written in index order with their descriptor indices, and null strings
            // go through the nullable path.
            structure.encodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, item.packageName);
            structure.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, item.className);
            structure.encodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, item.iconResourceName);
            structure.encodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, item.iconPackageName);
            structure.encodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, item.launcherIppn);
            structure.encodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, item.iconClassName);
            // flags is written as a plain int and is never null.
            structure.encodeIntElement(descriptor, 6, item.flags);
            structure.endStructure(descriptor);
        }
    }

    /**
     * Gives Java callers the serializer through the static field Companion declared below.
     */
    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final Companion Companion = new Companion();
}
