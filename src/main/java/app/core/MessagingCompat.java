/*
 * Turns an array of parcelables into a list of MessagingEvent objects by reading each Bundle's
 * text, time and optional sender. Entries that cannot be read are dropped one by one rather than
 * failing the whole conversion.
 */
package app.core;

import android.app.Person;
import android.os.Bundle;
import android.os.Parcelable;

import java.util.ArrayList;

public final class MessagingCompat {
    public MessagingCompat() {
    }

    public static ArrayList fromBundles(Parcelable[] parcelableArr) {
        // The capacity is the input length, the most the list can hold; a null array throws here.
        ArrayList arrayList = new ArrayList<>(parcelableArr.length);
        for (Parcelable parcelable : parcelableArr) {
            if (parcelable instanceof Bundle) {
                Bundle bundle = (Bundle) parcelable;
                MessagingEvent event = null;
                try {
                    // Both keys are required, and a bundle missing either one yields no event.
                    if (bundle.containsKey("text") && bundle.containsKey("time")) {
                        PersonData sender = null;
                        // The flag picks the sender source: either a full Person parcelable, or
                        // just the sender text, which becomes a PersonData with only its name set.
                        if (SenderFlags.useSenderPerson) {
                            Person person = MainHandlerFactory.asPerson(bundle.getParcelable("sender_person"));
                            if (person != null) {
                                sender = PersonMapper.fromPerson(person);
                            }
                        } else {
                            CharSequence charSequence = bundle.getCharSequence("sender");
                            if (charSequence != null) {
                                PersonDataBuilder builder = new PersonDataBuilder();
                                builder.name = charSequence;
                                sender = new PersonData(builder);
                            }
                        }
                        event = new MessagingEvent(bundle.getCharSequence("text"), bundle.getLong("time"), sender);
                    }
                } catch (ClassCastException e) {
                    ErrorLogger.log(e);
                }
                if (event != null) {
                    arrayList.add(event);
                }
            }
        }
        return arrayList;
    }
}
