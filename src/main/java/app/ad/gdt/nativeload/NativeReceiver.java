package app.ad.gdt.nativeload;

// Names the deferred GDT native ad load in AdTaskHelper's record.
class NativeReceiver {
}
