// Stands in for the Facebook SDK's renamed upload stream of a request batch: the batch whose progress callbacks it tells.
package com.facebook

class r(@JvmField val a: GraphRequestBatch)
