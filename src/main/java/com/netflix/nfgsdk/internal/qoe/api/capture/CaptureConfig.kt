package com.netflix.nfgsdk.internal.qoe.api.capture

/** What a capture reporter captures, and who is told when it starts, gets a sample and stops. */
class CaptureConfig(val captureType: CaptureType, val listener: CorePerformanceCaptureListener)

/** The capture session a reporter belongs to; the core performance captures belong to none. */
interface CaptureSession
