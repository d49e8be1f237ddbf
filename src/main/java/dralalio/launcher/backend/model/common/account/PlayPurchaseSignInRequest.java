/*
 * Holds a sign-in request of three nullable strings, credentialId, token and service, with a
 * kotlinx.serialization serializer that reads and writes them as a three-element structure. The
 * static descriptor assigns indices 0 to 2 in that order. The child serializer list, the decoding
 * switch and the encoding calls all follow those indices, so renaming or reordering one element
 * means changing all four places. Companion.serializer gives out the single $serializer instance.
 */
package dralalio.launcher.backend.model.common.account;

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
 * The body of a sign-in with a Play purchase: the purchase credential and the API service.
 */
public final class PlayPurchaseSignInRequest {
    /**
     * All three may be null, and an element missing from the input leaves its field null.
     */
    public final String credentialId;
    public final String token;
    public final String service;

    public PlayPurchaseSignInRequest(String credentialId, String token, String service) {
        this.credentialId = credentialId;
        this.token = token;
        this.service = service;
    }

    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // 3 is the element count and must equal the number of addElement calls that follow.
            descriptor = new PluginGeneratedSerialDescriptor("dralalio.launcher.backend.model.common.account.PlayPurchaseSignInRequest", INSTANCE, 3);
            descriptor.addElement("credentialId", false);
            descriptor.addElement("token", false);
            descriptor.addElement("service", false);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return new KSerializer[0];
        }

        @Override
        public KSerializer[] childSerializers() {
            // Three nullable String serializers, one for each element index.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
        }

        @Override
        public Object deserialize(Decoder decoder) {
            CompositeDecoder structure = decoder.beginStructure(descriptor);
            String credentialId = null;
            String token = null;
            String service = null;
            while (true) {
                // The loop ends only at DECODE_DONE, and elements may come in any order or be
                // skipped.
                int index = structure.decodeElementIndex(descriptor);
                if (index == CompositeDecoder.DECODE_DONE) {
                    break;
                }
                switch (index) {
                    // The current value is passed as the previous one in case credentialId appears
                    // more than once.
                    case 0: credentialId = (String) structure.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, credentialId); break;
                    case 1: token = (String) structure.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, token); break;
                    case 2: service = (String) structure.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, service); break;
                    // An index outside 0 to 2 throws UnknownFieldException.
                    default: throw new UnknownFieldException(index);
                }
            }
            // The structure is ended before the request object is built from the locals.
            structure.endStructure(descriptor);
            return new PlayPurchaseSignInRequest(credentialId, token, service);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // The cast is unchecked, so a value of another type throws ClassCastException.
            PlayPurchaseSignInRequest item = (PlayPurchaseSignInRequest) value;
            CompositeEncoder structure = encoder.beginStructure(descriptor);
            // Written in index order, and null strings go through the nullable path.
            structure.encodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, item.credentialId);
            structure.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, item.token);
            structure.encodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, item.service);
            structure.endStructure(descriptor);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final Companion Companion = new Companion();
}
