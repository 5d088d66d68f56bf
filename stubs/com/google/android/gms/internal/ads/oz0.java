// Stand-in for a Google ads internal type, named only by TaskRunner's unused members.
package com.google.android.gms.internal.ads;

public final class oz0 {
}
