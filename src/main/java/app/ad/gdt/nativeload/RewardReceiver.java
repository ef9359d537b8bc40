package app.ad.gdt.nativeload;

// Names the deferred GDT reward video load in AdTaskHelper's record.
class RewardReceiver {
}
