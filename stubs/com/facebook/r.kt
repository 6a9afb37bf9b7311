// Stands in for the Facebook SDK's renamed upload stream of a request batch.
package com.facebook

class r(@JvmField val a: GraphRequestBatch)
