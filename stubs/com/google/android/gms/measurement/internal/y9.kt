// Stand-in for a renamed library holder of a key's secret bytes.
package com.google.android.gms.measurement.internal

import com.google.crypto.tink.util.a_2

class y9(val secret: a_2)
