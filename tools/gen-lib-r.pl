#!/usr/bin/perl
# Writes an R.java for each AAR package, holding that library's R.txt symbols with the app's values (as AGP does).
# usage: gen-lib-r.pl BUILD_DIR   (reads BUILD_DIR/R.txt and BUILD_DIR/aar/*/{R.txt,AndroidManifest.xml})
use strict; use warnings;
my $t = shift;
my %app;
open(my $f, '<', "$t/R.txt") or die; while (<$f>) { chomp; my ($ty, $cl, $n, $v) = split(/ /, $_, 4); $app{"$cl $n"} = [$ty, $v]; } close $f;
my %pkg;
for my $d (glob("$t/aar/*")) {
    next unless -s "$d/R.txt" && -f "$d/AndroidManifest.xml";
    open(my $m, '<', "$d/AndroidManifest.xml") or next; local $/; my $x = <$m>; close $m;
    my ($p) = $x =~ /package="([^"]+)"/ or next;
    next if $p eq 'com.jy.hypt' || $p eq 'com.jy.logistics';
    open(my $r, '<', "$d/R.txt") or next; my @l = split /\n/, <$r>; close $r;
    for (@l) { my (undef, $cl, $n) = split / /; $pkg{$p}{$cl}{$n} = 1 if $cl && $n && $app{"$cl $n"}; }
}
for my $p (keys %pkg) {
    (my $dir = "$t/generated-sources/r/$p") =~ s{\.}{/}g;
    system('mkdir', '-p', $dir);
    open(my $o, '>', "$dir/R.java") or die;
    print $o "package $p;\npublic final class R {\n";
    for my $cl (sort keys %{$pkg{$p}}) {
        print $o "  public static final class $cl {\n";
        for my $n (sort keys %{$pkg{$p}{$cl}}) { my ($ty, $v) = @{$app{"$cl $n"}}; print $o "    public static final $ty $n = $v;\n"; }
        print $o "  }\n";
    }
    print $o "}\n"; close $o;
}
