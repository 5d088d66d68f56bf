// Stand-in for Google Play services' Api.ClientKey (R8 placed it under this name).
package com.bumptech.glide.manager;

public final class b_2 {
}
