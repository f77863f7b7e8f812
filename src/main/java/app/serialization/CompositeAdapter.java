/*
 * Implements many unrelated single-method interfaces in one stateless class. The constructors
 * ignore their arguments, and each method works only on what it is given. Alongside these are
 * static SlotComposer helpers and a Tink serializer that turns an HKDF streaming key into key
 * data. There is also a JSON reader for native library build IDs and a factory that rebuilds a
 * rating from a Bundle by its type.
 */
package app.serialization;

import android.os.Bundle;
import android.util.JsonReader;

import app.bridge.DefaultBridgeOptions;
import app.errors.CrashGuard;
import app.ui.nodes.KeyHashSetter;
import app.ui.nodes.StringResources;

import interaction.InteractionHolder;

import runtime.SlotComposer;

import java.io.IOException;
import java.security.GeneralSecurityException;

public final class CompositeAdapter implements app.bridge.Bridge, media.BundleConvertible.Factory, mapping.Mapper.Step,
        com.google.crypto.tink.internal.v_2.a_2, com.google.crypto.tink.internal.f_2.a_2, codec.JsonCodec.ObjectReader,
        tasks.TaskStep, events.Listeners.Event, features.FeatureCallback {
    public CompositeAdapter(int variant) {}

    /**
     * The new holder is handed to composer.updateValue before it is returned, so the composer
     * records the same instance the caller gets.
     */
    public static InteractionHolder createInteraction(SlotComposer composer) {
        InteractionHolder holder = new InteractionHolder();
        composer.updateValue(holder);
        return holder;
    }

    /**
     * The lookup runs between startGroup and endGroup, with resources resolved through
     * resourceComposer. flag is passed straight to endGroup.
     */
    public static String stringInGroup(SlotComposer composer, int groupKey, int resId, SlotComposer resourceComposer, boolean flag) {
        composer.startGroup(groupKey);
        String resolved = StringResources.resolve(resId, resourceComposer);
        composer.endGroup(flag);
        return resolved;
    }

    /**
     * Records hash as a value, then applies setter under key.
     */
    public static void recordKeyHash(int hash, SlotComposer composer, int key, KeyHashSetter setter) {
        composer.updateValue(hash);
        composer.applyChange(key, setter);
    }

    /**
     * Copies the key's secret bytes and its parameters into an HkdfStreamingKeyProto. It returns
     * the serialized proto tagged with the AES-GCM-HKDF streaming type URL, SYMMETRIC material
     * type and RAW prefix. Any other key type throws ClassCastException.
     */
    @Override
    public com.google.crypto.tink.internal.y_2 a(android.support.v4.media.b_2 b_2Var) throws GeneralSecurityException {
        keys.HkdfStreamingKey key = (keys.HkdfStreamingKey) b_2Var;
        com.google.crypto.tink.internal.s_2 serializer = keyformat.HkdfStreamingFormat.PARAMETERS_SERIALIZER;
        com.google.crypto.tink.shaded.protobuf.w_2.a_2 builder = protos.HkdfStreamingKeyProto.newBuilder();
        byte[] keyBytes = ((secrets.SecretKeyBytes) key.keyMaterial.value).toByteArray();
        com.google.crypto.tink.shaded.protobuf.h_2.f_2 keyValue = com.google.crypto.tink.shaded.protobuf.h_2.h(keyBytes, 0,
                keyBytes.length);
        builder.m();
        protos.HkdfStreamingKeyProto.setKeyValue((protos.HkdfStreamingKeyProto) builder.G, keyValue);
        protos.HkdfStreamingParamsProto params = keyformat.HkdfStreamingFormat.toProtoParams(key.parameters);
        builder.m();
        protos.HkdfStreamingKeyProto.setParams((protos.HkdfStreamingKeyProto) builder.G, params);
        return com.google.crypto.tink.internal.y_2.a("type.googleapis.com/google.crypto.tink.AesGcmHkdfStreamingKey",
                ((protos.HkdfStreamingKeyProto) builder.j()).f(), protos.KeyDataProto.MaterialType.SYMMETRIC,
                protos.PrefixType.RAW, null);
    }

    /**
     * Only checks the type: a non-MappedValue throws ClassCastException, otherwise the same object
     * is returned.
     */
    @Override
    public Object apply(Object obj) {
        return (values.MappedValue) obj;
    }

    /**
     * Opens a bridge for the scope with DefaultBridgeOptions.INSTANCE.
     */
    @Override
    public app.bridge.BridgeHandle open(app.bridge.BridgeScope scope) {
        return app.bridge.Bridges.open(scope, DefaultBridgeOptions.INSTANCE);
    }

    /**
     * Reads one JSON object, keeping the arch, libraryName and buildId strings and skipping other
     * fields. A repeated key keeps its last value. Missing fields are collected into one
     * IllegalStateException; for example, an object without arch fails with "Missing required
     * properties: arch".
     */
    @Override
    public Object read(JsonReader jsonReader) throws IOException {
        encoders.ObjectEncoder encoder = codec.JsonCodec.ENCODER;
        String libraryName = null;
        String arch = null;
        String buildId = null;
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String name = jsonReader.nextName();
            name.getClass();
            switch (name) {
                case "arch":
                    arch = jsonReader.nextString();
                    if (arch == null) {
                        throw new NullPointerException("Null arch");
                    }
                    break;
                case "libraryName":
                    libraryName = jsonReader.nextString();
                    if (libraryName == null) {
                        throw new NullPointerException("Null libraryName");
                    }
                    break;
                case "buildId":
                    buildId = jsonReader.nextString();
                    if (buildId == null) {
                        throw new NullPointerException("Null buildId");
                    }
                    break;
                default:
                    jsonReader.skipValue();
                    break;
            }
        }
        jsonReader.endObject();
        String str = "";
        if (arch == null) {
            str = " arch";
        }
        if (libraryName == null) {
            str = str.concat(" libraryName");
        }
        if (buildId == null) {
            str = text.StringConcat.join(str, " buildId");
        }
        if (str.isEmpty()) {
            return new buildinfo.NativeLibraryBuildId(arch, libraryName, buildId);
        }
        throw new IllegalStateException("Missing required properties:".concat(str));
    }

    /**
     * Ignores the result and always returns 403, boxed as an Integer.
     */
    @Override
    public Object then(tasks.TaskResult result) {
        Object defaults = shared.SharedInstances.DEFAULT;
        return 403;
    }

    @Override
    public media.BundleConvertible fromBundle(Bundle bundle) {
        // The default of -1 makes a bundle without a type key fail like an unknown type. Types 0
        // to 3 pick heart, percent, star and thumb ratings, whose factories read the rest of the
        // bundle.
        int ratingType = bundle.getInt(media.RatingValue.TYPE_KEY, -1);
        media.RatingValue rating;
        if (ratingType != 0) {
            if (ratingType != 1) {
                if (ratingType != 2) {
                    if (ratingType != 3) {
                        throw new IllegalArgumentException(androidx.appcompat.widget.d_2.f("Unknown RatingType: ", ratingType));
                    }
                    rating = (media.RatingValue) media.ThumbStyleRating.FACTORY.fromBundle(bundle);
                } else {
                    rating = (media.RatingValue) media.StarStyleRating.FACTORY.fromBundle(bundle);
                }
            } else {
                rating = (media.RatingValue) media.PercentStyleRating.FACTORY.fromBundle(bundle);
            }
        } else {
            rating = (media.RatingValue) media.HeartStyleRating.FACTORY.fromBundle(bundle);
        }
        return rating;
    }

    /**
     * Does nothing when enabled is false or when CrashGuard shields AutoTracker. The enabled flag
     * is set before start(), and any Throwable is reported to CrashGuard rather than thrown.
     */
    @Override
    public void onResult(boolean enabled) {
        if (enabled) {
            tracking.AutoTracker tracker = tracking.AutoTracker.INSTANCE;
            if (CrashGuard.isShielded(tracking.AutoTracker.class)) {
                return;
            }
            try {
                tracking.AutoTracker.enabled.set(true);
                tracking.AutoTracker.start();
            } catch (Throwable th) {
                CrashGuard.report(tracking.AutoTracker.class, th);
            }
        }
    }

    /**
     * Builds a StreamingCipher from the key. Other key types throw ClassCastException.
     */
    @Override
    public Object i(android.support.v4.media.b_2 b_2Var) throws GeneralSecurityException {
        keys.HkdfStreamingKey key = (keys.HkdfStreamingKey) b_2Var;
        return new streaming.StreamingCipher(key);
    }

    /**
     * Only forces the cast: a non-PlaybackListener throws ClassCastException and null throws
     * NullPointerException.
     */
    @Override
    public void invoke(Object obj) {
        ((playback.PlaybackListener) obj).getClass();
    }

    public CompositeAdapter(int variant, long value, playback.PlaybackListener.EventInfo eventInfo) {}
}
