// Stand-in for the host's media scanner: Robolectric has no media provider, so MediaStore.scanFile (which the
// framework calls to turn a camera intent's file address into a content address for apps targeting SDK < 30)
// scans nothing and answers with the file's own address, which the intent keeps. Robolectric's own MediaStore
// shadow stays in force. Registered for every run in src/test/resources/robolectric.properties.
package stubhost;

import android.content.ContentResolver;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaStore;

import java.io.File;

@Implements(MediaStore.class)
public class ShadowMediaStoreScan extends ShadowMediaStore {

    @Implementation
    protected static Uri scanFile(ContentResolver resolver, File file) {
        return Uri.fromFile(file);
    }
}
